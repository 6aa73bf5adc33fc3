/*
 * Holds drawable resource ids for the success, error and warning snackbar icons.
 */
package dorvovia.app1111.Data;

import dorvovia.app1111.R;

public class SnackBarType
{
	public static final int SUCCESS = R.drawable.icon_view_22_success;
	public static final int ERROR = R.drawable.icon_view_22_error;
	public static final int WARNING = R.drawable.icon_view_22_warning;
}
