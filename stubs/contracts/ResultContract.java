/*
 * Stand-in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult:
 * launches the given intent and wraps the answer in an ActivityResult.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import app.result.ActivityResult;

public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new ActivityResult(data, resultCode);
    }

    @Override
    public String toString() {
        return "StartActivityForResult";
    }
}
