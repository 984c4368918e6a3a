/*
 * Holds a Gson-mapped token response with the access token, its expiry and a large set of per-user
 * settings. These cover app update prompts, step counting, video missions, ad and survey
 * integrations with their rates, and notification flags. Field initializers supply defaults for
 * level, several rates and some flags, and these stay in place when a value is never assigned.
 * Most members are getters. A few setters let the client change local state such as level, elapsed
 * realtime, the message token flag and the token update flag after the object is built.
 */
package gala.mix.app_cache.realm.netModel;

import com.google.gson.annotations.SerializedName;

public class RToken {
    /**
     * Pins the JSON keys for the token and its lifetime, so renaming these fields does not change
     * how Gson maps them.
     */
    @SerializedName("access_token")
    String access_token;
    @SerializedName("expires_in")
    int expires_in;

    String app_OptionalUpdateMessage;
    boolean app_ShowsPopupForOptionalUpdateMessage;
    boolean isIntegrityVerdictRequired;
    String app_DownloadUrl;
    int app_LatestAppVersion;
    /**
     * Starts at -1 rather than 0 until deserialization or setLevel assigns it.
     */
    int level = -1;
    String AddDate;
    String photoPathRoot;

    int step_Count;
    String step_Date;
    int step_CoinsToCollect;
    int step_NextBonusSteps;
    String step_NextBonusStepDate;
    long step_ActiveTimeInMilliseconds;

    boolean notifiedByAppNotice;
    boolean notifiedByVideoLottery;

    /**
     * Starts true, and setGoogleFitEnabled can only set it to true again, so no method here turns
     * it off.
     */
    boolean isGoogleFitEnabled = true;

    String userId;
    int dailyLoginCount;
    String referralId;

    String nextVideoViewDate;
    String nextVideoMissionViewDate;
    /**
     * Defaults to 3 when no value is assigned.
     */
    int videoMissionBonusCoins = 3;
    String videoMissionAdSubTitle;
    int totalIncomeCoins;

    int stepsDataSource;
    boolean stepsDataSourceChange;
    int missionUrlType;
    int stepInUtc_Count;
    String stepInUtc_Date;
    int enablesTransfer;
    int mainBannerDisplayPerDay;

    // Messaging
    boolean hasMessageToken;

    // CPX
    boolean enablesCPX = true;

    // Coins CoinLottery
    boolean enablesLottery;
    /**
     * Preset defaults for the lottery threshold and the rate fields; rateOfTapResearch alone
     * defaults to 0.
     */
    int minCoinsForCoinLottery = 1000;
    int rateOfVideoLottery = 50;
    int rateOfAdjoe = 50;
    int rateOfPollfish = 30;
    int rateOfTapResearch = 0;
    int rateOfTapResearchFastpass = 30;
    int rateOfBitLabs = 30;
    int rateOfCpxResearch = 30;
    int rateOfNeedMore = 30;
    int autoCollectionBonusCoins;
    String countryCode;
    boolean enablesCoinRanking;
    boolean enablesPollfish;
    boolean enablesTapResearch;
    boolean enablesAdjoe;
    boolean enablesMaf;
    boolean enablesMMWall;
    boolean enablesFyber;
    boolean enablesBitLabs;
    boolean enablesAdpopcorn;

    boolean usesHybridSensor;
    boolean usesDetectedActivityForStepCounter;
    boolean usesDetectedActivityForAccelerometer;
    String step_LastUserDate;

    boolean isGuest;
    boolean tokenNeededUpdating;
    /**
     * A fixed default image location that getAdjoeImageUrl returns unless another value is
     * assigned.
     */
    String adjoeImageUrl = "https://cdn.example/home/adjoe/0.webp";


    /**
     * Only filled in through setElapsedRealtime; the getter returns 0 until then.
     */
    long elapsedRealtime;


    //region Public Properties

    public int getRateOfVideoLottery() { return rateOfVideoLottery; }
    public int getRateOfAdjoe() { return rateOfAdjoe; }
    public int getRateOfPollfish() { return rateOfPollfish; }
    public int getRateOfTapResearch() { return rateOfTapResearch; }
    public int getRateOfTapResearchFastpass() { return rateOfTapResearchFastpass; }
    public int getRateOfBitLabs() { return rateOfBitLabs; }

    public int getRateOfCpxResearch() { return rateOfCpxResearch; }
    public int getRateOfNeedMore() { return rateOfNeedMore; }
    public int getAutoCollectionBonusCoins() { return autoCollectionBonusCoins; }

    public int getStepsDataSource() {
        return stepsDataSource;
    }
    public void setStepsDataSource(int stepsDataSource) { this.stepsDataSource = stepsDataSource; }
    public boolean getStepsDataSourceChange() { return stepsDataSourceChange; }
    public void setStepsDataSourceChange(boolean stepsDataSourceChange) { this.stepsDataSourceChange = stepsDataSourceChange; }
    public int getMissionUrlType() { return missionUrlType; }
    public int getStepInUtc_Count() { return stepInUtc_Count; }
    public String getStepInUtc_Date() { return stepInUtc_Date; }

    public int getMainBannerDisplayPerDay() { return mainBannerDisplayPerDay; }

    public int getMinCoinsForCoinLottery() { return minCoinsForCoinLottery; }
    /**
     * Reads enablesCoinRanking; the getter name differs from the field name.
     */
    public boolean isEnablesRanking() { return enablesCoinRanking; }
    public boolean isEnablesPollfish() { return enablesPollfish; }
    public boolean isEnablesTapResearch() { return enablesTapResearch; }
    public boolean isEnablesCPX() { return enablesCPX; }
    public boolean isEnablesAdjoe() { return enablesAdjoe; }
    public boolean isEnablesMaf() { return enablesMaf; }
    public boolean isEnablesMMWall() { return enablesMMWall; }
    public boolean isEnablesFyber() { return enablesFyber; }
    public boolean isEnablesBitLabs() { return enablesBitLabs; }
    public boolean isEnablesAdpopcorn() { return enablesAdpopcorn; }

    /**
     * Returns false whatever enablesLottery holds, and isNotifiedByVideoLottery depends on it.
     */
    public boolean isEnablesLottery() { return false; }
    public void setEnablesAdjoe(boolean enablesAdjoe) { this.enablesAdjoe = enablesAdjoe; }
    public boolean getUsesHybridSensor() { return usesHybridSensor; }
    public boolean getUsesDetectedActivityForStepCounter() { return usesDetectedActivityForStepCounter; }

    public boolean getUsesDetectedActivityForAccelerometer() { return usesDetectedActivityForAccelerometer; }
    public String getStep_LastUserDate() { return step_LastUserDate; }

    public int getEnablesTransfer() { return enablesTransfer; }

    public boolean isHasMessageToken() { return hasMessageToken; }
    public void setHasMessageToken(boolean hasMessageToken) { this.hasMessageToken = hasMessageToken; }

    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    public String getNextVideoViewDate() { return nextVideoViewDate; }
    public void setNextVideoViewDate(String nextVideoViewDate) { this.nextVideoViewDate = nextVideoViewDate; }

    public String getNextVideoMissionViewDate() { return nextVideoMissionViewDate; }
    public String getVideoMissionAdSubTitle() { return videoMissionAdSubTitle; }
    public int getVideoMissionBonusCoins() { return videoMissionBonusCoins; }
    public void setNextVideoMissionViewDate(String nextVideoMissionViewDate) { this.nextVideoMissionViewDate = nextVideoMissionViewDate; }

    public int getTotalIncomeCoins() { return totalIncomeCoins; }

    public String getStep_Date() { return step_Date; }

    /**
     * Combines the stored flag with isEnablesLottery, which is false, so this always returns false
     * even after setNotifiedByVideoLottery(true).
     */
    public boolean isNotifiedByVideoLottery() { return notifiedByVideoLottery && isEnablesLottery(); }
    public void setNotifiedByVideoLottery(boolean notifiedByVideoLottery) {
        this.notifiedByVideoLottery = notifiedByVideoLottery;
    }
    public int getStep_Count() {
        return step_Count;
    }
    public int getStep_CoinsToCollect() {
        return this.step_CoinsToCollect;
    }
    public int getStep_NextBonusSteps() {
        return step_NextBonusSteps;
    }
    public String getStep_NextBonusStepDate() {
        return step_NextBonusStepDate;
    }

    public String getApp_DownloadUrl() { return app_DownloadUrl; }
    public String getUserId() { return userId; }
    public int getDailyLoginCount() { return dailyLoginCount; }
    public String getReferralId() { return referralId; }

    public int getLevel() {
        return this.level;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public boolean isNotifiedByAppNotice() { return this.notifiedByAppNotice; }
    public void setNotifiedByAppNotice(boolean notifiedByAppNotice) {
        this.notifiedByAppNotice = notifiedByAppNotice;
    }

    public boolean isGuest() { return this.isGuest; }

    public boolean isGoogleFitEnabled() { return isGoogleFitEnabled; }
    /**
     * Takes no argument and always stores true.
     */
    public void setGoogleFitEnabled() { this.isGoogleFitEnabled = true; }

    public int getApp_LatestAppVersion() {
        return app_LatestAppVersion;
    }

    public boolean isApp_ShowsPopupForOptionalUpdateMessage() {
        return app_ShowsPopupForOptionalUpdateMessage;
    }

    public boolean isIntegrityVerdictRequired() { return this.isIntegrityVerdictRequired; }

    public long getStep_ActiveTimeInMilliseconds() {
        return step_ActiveTimeInMilliseconds;
    }

    public String getApp_OptionalUpdateMessage() { return app_OptionalUpdateMessage; }

    public String getAddDate() { return this.AddDate; }

    public String getPhotoPathRoot() { return this.photoPathRoot; }

    public boolean isTokenNeededUpdating() { return tokenNeededUpdating; }
    public void setTokenNeededUpdating(boolean value) { tokenNeededUpdating = value; }

    public String getAdjoeImageUrl() { return adjoeImageUrl; }


    //endregion
}
