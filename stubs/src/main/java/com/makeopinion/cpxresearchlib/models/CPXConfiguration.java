// Stand-in for CPX Research's CPXConfiguration (com.makeopinion.cpxresearchlib isn't served here).
package com.makeopinion.cpxresearchlib.models;

public class CPXConfiguration {
}
