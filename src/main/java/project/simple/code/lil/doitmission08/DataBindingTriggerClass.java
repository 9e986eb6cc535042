/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package project.simple.code.lil.doitmission08;

public class DataBindingTriggerClass {
}
