/*
 * Immutable bundle of what a token launch needs: seven descriptive strings plus the chain list,
 * buy settings and tax settings. Equality, hashing and the text form all cover the same ten fields
 * in the same order, so two inputs compare equal only when every field matches.
 */
package app.wallet3;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import util.DataClassSupport;

public final class LaunchInput {
   public final String name;
   public final String symbol;
   public final String description;
   public final String image;
   public final String website;
   public final String twitter;
   public final String telegram;
   /**
    * Raw list; equality goes through ArrayList.equals, so element order matters.
    */
   public final ArrayList chains;
   public final NativeLaunchBuys buys;
   public final NativeLaunchTaxes taxes;

   /**
    * The seven strings are null-checked and throw on null. chains, buys and taxes are not checked
    * here, but equals and hashCode call methods on them, so they must be non-null before either is
    * used.
    */
   public LaunchInput(String name, String symbol, String description, String image, String website, String twitter, String telegram, ArrayList chains, NativeLaunchBuys buys, NativeLaunchTaxes taxes) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(symbol, "symbol");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(image, "image");
      Intrinsics.checkNotNullParameter(website, "website");
      Intrinsics.checkNotNullParameter(twitter, "twitter");
      Intrinsics.checkNotNullParameter(telegram, "telegram");
      this.name = name;
      this.symbol = symbol;
      this.description = description;
      this.image = image;
      this.website = website;
      this.twitter = twitter;
      this.telegram = telegram;
      this.chains = chains;
      this.buys = buys;
      this.taxes = taxes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LaunchInput)) {
         return false;
      } else {
         LaunchInput input = (LaunchInput) other;
         if (!Intrinsics.areEqual(this.name, input.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.symbol, input.symbol)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, input.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, input.image)) {
            return false;
         } else if (!Intrinsics.areEqual(this.website, input.website)) {
            return false;
         } else if (!Intrinsics.areEqual(this.twitter, input.twitter)) {
            return false;
         } else if (!Intrinsics.areEqual(this.telegram, input.telegram)) {
            return false;
         } else if (!this.chains.equals(input.chains)) {
            return false;
         } else if (!this.buys.equals(input.buys)) {
            return false;
         } else {
            return this.taxes.equals(input.taxes);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the seven strings from left to right, each step combining the running value with the
      // next string.
      int hash = DataClassSupport.hashAdd(DataClassSupport.hashAdd(DataClassSupport.hashAdd(DataClassSupport.hashAdd(
            DataClassSupport.hashAdd(DataClassSupport.hashAdd(this.name.hashCode() * 31, 31, this.symbol), 31, this.description),
            31, this.image), 31, this.website), 31, this.twitter), 31, this.telegram);
      // Each remaining field is added and the sum multiplied by 31. With a folded string value of
      // 1 and chains, buys and taxes hashing to 2, 3 and 4, this gives (2+1)*31 = 93, then
      // (3+93)*31 = 2976, and finally 4 + 2976 = 2980.
      int chainsHash = (this.chains.hashCode() + hash) * 31;
      int buysHash = (this.buys.hashCode() + chainsHash) * 31;
      return this.taxes.hashCode() + buysHash;
   }

   @Override
   public final String toString() {
      // The printed label reads NativeLaunchInput rather than the class name.
      return "NativeLaunchInput(name="
         + this.name
         + ", symbol="
         + this.symbol
         + ", description="
         + this.description
         + ", image="
         + this.image
         + ", website="
         + this.website
         + ", twitter="
         + this.twitter
         + ", telegram="
         + this.telegram
         + ", chains="
         + this.chains
         + ", buys="
         + this.buys
         + ", taxes="
         + this.taxes
         + ")";
   }
}
