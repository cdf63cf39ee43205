/*
 * Holds loadAccountConfig's saved JSON config, int and step label across suspension. On resume it
 * stores the result, sets the label's top bit and calls TerminalViewModel.loadAccountConfig again
 * with this object.
 */
package app.wallet3;

import java.util.Set;

import org.json.JSONObject;

public final class JournalLoadContinuation extends z4.c_2 {
   public JSONObject config;
   public int savedInt;
   public Object result;
   public int label;
   public final TerminalViewModel viewModel;

   public JournalLoadContinuation(TerminalViewModel viewModel, z4.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Set keys = TerminalViewModel.KEYS;
      return this.viewModel.loadAccountConfig(this);
   }
}
