/*
 * Single callback receiving one item string from the salary dialog.
 */
package dorvovia.app1111.InterViewCallback;

public interface SalaryDialogListener {
    void salaryDialogListener(String item);
}
