/*
 * Registers a listener for each conditional trade review whose parsed review has a non-blank
 * conditionalOrderId.
 */
package app.wallet3

suspend fun filterOrders(account: AccountController) {
    account.conditionalTradeHandler.reviews().filter { !it.parseReview().optString("conditionalOrderId").isBlank() }.forEach { order ->
        account.registerListener(AccountController.conditionalTradeKey(order), TradeItem(order))
    }
}
