/*
 * User profile with nickname, photo url, height, weight and gender. The numeric fields start at -1
 * until set. The height and weight units are kept as one-letter codes, which the getters and
 * setters map to and from 0, 1 or -1.
 */
package gala.mix.app_cache.realm.netModel;

import android.text.TextUtils;

public class DProfile {
    String nickname;
    String photoUrl;
    double heightInCm;
    String heightUnit;
    double weightInKg;
    String weightUnit;
    int gender;

    /**
     * Height, weight and gender start at -1, so a caller can tell they were never assigned.
     */
    public DProfile() {
        heightInCm = -1;
        weightInKg = -1;
        gender = -1;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Case-insensitive: "c" and "C" both give 0 and "F" gives 1, while null, empty or any other
     * code gives -1.
     */
    public int getHeight_unit() {
        if( TextUtils.isEmpty(heightUnit) ) return -1;
        if( heightUnit.toUpperCase().equals("C") ) return 0;
        if( heightUnit.toUpperCase().equals("F") ) return 1;
        return -1;
    }

    /**
     * Inverse of getHeight_unit; any value other than 0 or 1 stores an empty string, which reads
     * back as -1, so setHeight_unit(5) followed by getHeight_unit() returns -1.
     */
    public void setHeight_unit(int height_unit) {
        if( height_unit == 0 ){
            this.heightUnit = "C";
        }
        else if( 1 == height_unit ){
            this.heightUnit = "F";
        }
        else {
            this.heightUnit = "";
        }
    }

    public double getHeightInCm() {
        return heightInCm;
    }

    public void setHeightInCm(double heightInCm) {
        this.heightInCm = heightInCm;
    }

    /**
     * Same mapping as getHeight_unit, with "K" for 0 and "P" for 1.
     */
    public int getWeight_unit() {
        if( TextUtils.isEmpty(weightUnit) ) return -1;
        if( weightUnit.toUpperCase().equals("K") ) return 0;
        if( weightUnit.toUpperCase().equals("P") ) return 1;
        return -1;
    }

    /**
     * Any value other than 0 or 1 stores an empty string, which reads back as -1.
     */
    public void setWeight_unit(int weight_unit) {
        if( weight_unit == 0 ){
            this.weightUnit = "K";
        }
        else if( 1 == weight_unit ){
            this.weightUnit = "P";
        }
        else {
            this.weightUnit = "";
        }
    }

    public double getWeightInKg() {
        return weightInKg;
    }

    public void setWeightInKg(double weightInKg) {
        this.weightInKg = weightInKg;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
