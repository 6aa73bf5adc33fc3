/*
 * Declares an empty abstract base type with no fields or methods.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

public abstract class UtilityBase {
}
