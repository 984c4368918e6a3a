/*
 * Error body that does not extend RSuper. Gson's @SerializedName binds the JSON keys error,
 * error_description and id to these fields.
 */
package gala.mix.place.network.apiResult;

import com.google.gson.annotations.SerializedName;

public class RError {
    @SerializedName("error")
    String error;
    @SerializedName("error_description")
    String error_description;
    @SerializedName("id")
    int id;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public int getId() {
        return id;
    }
}
