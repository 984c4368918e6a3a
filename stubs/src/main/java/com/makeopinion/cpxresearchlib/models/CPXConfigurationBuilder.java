// Stand-in for CPX Research's CPXConfigurationBuilder (com.makeopinion.cpxresearchlib isn't served and its survey
// service can't be reached here, so the ids are not kept).
package com.makeopinion.cpxresearchlib.models;

public class CPXConfigurationBuilder {
    public CPXConfigurationBuilder(String appId, String userId, String secureHash, CPXStyleConfiguration style) {
    }

    public CPXConfiguration build() {
        return new CPXConfiguration();
    }
}
