/*
 * Declares an empty abstract class with no fields or methods.
 */
package dorvovia.app1111.view.CustomView;

public abstract class CustomViewBase {
}
