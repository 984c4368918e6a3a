/*
 * Declares an empty public class with no fields or methods.
 */
package gala.mix.app_cache;

public class Test{
}
