package app.wallet3;

/** What an account settings form saves: the profile, a wallet or the watchlist. */
public sealed interface SettingsTarget extends MapSource permits Wallet, Profile, Watchlist {
}
