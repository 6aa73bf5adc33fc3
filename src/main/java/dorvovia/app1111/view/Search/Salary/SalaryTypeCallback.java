/*
 * Reports the list position of a newly selected salary type.
 */
package dorvovia.app1111.view.Search.Salary;

public interface SalaryTypeCallback {
    void salaryTypeCallback(int type);
}
