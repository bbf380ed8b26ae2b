/*
 * Constructor accepts seven values for a dealer review but stores none of them.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.content.Context;

public class Dealer_model_info {
    public Dealer_model_info(Context context, String rev_name, String revd_point, String rev_dob, float rf, int imag, String revd_text) {
    }
}
