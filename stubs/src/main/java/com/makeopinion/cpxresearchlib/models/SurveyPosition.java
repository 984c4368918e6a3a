// Stand-in for CPX Research's SurveyPosition (com.makeopinion.cpxresearchlib isn't served here).
package com.makeopinion.cpxresearchlib.models;

public enum SurveyPosition { SideRightNormal }
