package app.wallet3

suspend fun filterOrders(account: AccountController) {
    // Only reviews with a non-blank conditionalOrderId are queued as trades.
    account.repository.listReviews().filter { !it.parseReview().optString("conditionalOrderId").isBlank() }.forEach { order ->
        account.enqueue(AccountController.keyForOrder(order), TradeItem(order))
    }
}
