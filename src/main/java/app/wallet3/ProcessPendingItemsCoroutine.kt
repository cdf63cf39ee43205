/*
 * Schedules launches for each draft the launch handler lists.
 */
package app.wallet3

suspend fun processPendingItems(account: AccountController) {
    account.launchHandler.listDrafts().forEach { account.scheduleLaunches(it) }
}
