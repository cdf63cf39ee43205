package app.wallet3

/** A plain unsigned decimal: "0" or digits without a leading zero, with an optional fraction of at least one digit. */
object AmountPattern {
    val pattern = Regex("^(0|[1-9][0-9]*)(\\.[0-9]+)?$")
}
