/*
 * Holds the server's success return code, compared against getReturnValue elsewhere.
 */
package gala.mix.place.network.constant;

public class ResultCode {
    public static final int SUCCESS = 0;
}
