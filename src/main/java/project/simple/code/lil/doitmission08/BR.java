/*
 * Declares a single public integer constant, _all, whose value is zero.
 */
package project.simple.code.lil.doitmission08;

public class BR {
    public static final int _all = 0;
}
