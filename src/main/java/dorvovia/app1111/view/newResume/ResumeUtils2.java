/*
 * Declares an empty final class with no fields or methods.
 */
package dorvovia.app1111.view.newResume;

public final class ResumeUtils2 {
}
