// Stand-in for Pollfish's SurveyInfo (com.pollfish isn't served here): the code only receives it, so it holds nothing.
package com.pollfish.callback;

public class SurveyInfo {
}
