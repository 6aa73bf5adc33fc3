/*
 * Runs TestHelper's test-account fetch for the fragment's baseActivity from inside a coroutine.
 */
package dorvovia.app1111.view.home

import dorvovia.app1111.helper.TestHelper

suspend fun HomeBaseFragment.fetchTestAccountsForFragment() {
    TestHelper.fetchTestAccounts(baseActivity)
}
