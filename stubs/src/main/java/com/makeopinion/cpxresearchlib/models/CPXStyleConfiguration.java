// Stand-in for CPX Research's CPXStyleConfiguration (com.makeopinion.cpxresearchlib isn't served here): the stand-in
// draws no survey banner, so the style is not kept.
package com.makeopinion.cpxresearchlib.models;

public class CPXStyleConfiguration {
    public CPXStyleConfiguration(SurveyPosition position, String text, int textSize, String textColor, String backgroundColor, boolean roundedCorners) {
    }
}
