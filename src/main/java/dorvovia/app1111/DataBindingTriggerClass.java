/*
 * Empty class that only carries the androidx BindingBuildInfo annotation.
 */
package dorvovia.app1111;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
