/*
 * An empty public class with no fields or methods.
 */
package gala.mix.place;

public class DataBindingTriggerClass {
}
