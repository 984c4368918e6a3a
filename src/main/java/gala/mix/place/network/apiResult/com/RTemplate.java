/*
 * Lets callers ask any server result object whether the call succeeded.
 */
package gala.mix.place.network.apiResult.com;

public interface RTemplate {
    boolean isSuccessful();
}
