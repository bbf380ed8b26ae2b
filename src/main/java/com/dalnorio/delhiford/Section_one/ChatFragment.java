/*
 * Shows a quick-connect form whose email and phone fields start filled from
 * ApplicationConstants.user, and sends them to a web service when the quick-connect text is
 * tapped. Web_service_new gets this fragment as its Callback, so the server reply comes back
 * through result(). That reply decides the outcome: a success message followed by a jump to
 * First_Activity, or an error shown in a message box. The constructor also builds a
 * BroadcastReceiver that would append incoming messages to chatModels and refresh chatAdapter.
 */
package com.dalnorio.delhiford.Section_one;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorio.delhiford.Interfaces.Callback;
import com.dalnorio.delhiford.Interfaces.OnListFragmentInteractionListener;
import com.dalnorio.delhiford.Models.ChatModel;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;
import com.dalnorio.delhiford.Utility.WebConstants;
import com.dalnorio.delhiford.adapter_Model.ChatAdapter;
import com.dalnorio.delhiford.connection.Web_service_new;
import com.dalnorio.delhiford.helper.Custom_methods;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends Fragment implements OnListFragmentInteractionListener, Callback  {

    private static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * List the constructor's receiver appends a ChatModel to for each broadcast it handles.
     */
    private ArrayList<ChatModel> chatModels = new ArrayList<>();
    private ArrayList<ChatModel> chatModels1 = new ArrayList<>();
    private long user_id;
    private EditText editText,etemail,etphone;
    private RecyclerView recyclerView;
    private ChatAdapter chatAdapter;
    private ImageButton sendButton;



    public ChatFragment() {
        // The receiver is created but never kept or registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ChatModel chatModel = new ChatModel();
                Bundle extras = intent.getExtras();
                // The "message" extra is read as a nested Bundle whose own "message" entry holds
                // the text; if that Bundle is null, the model is still added with no text.
                Bundle value = (Bundle) extras.get("message");
                chatModel.setDealerId(ApplicationConstants.dealers.getDealerId());
                chatModel.setUserId(ApplicationConstants.dealers.getUserId());
                chatModel.setFromId(ApplicationConstants.dealers.getDealerId());
                if (value != null) {
                    Log.i(TAG, value.get("message") + "");
                    chatModel.setMessage(value.get("message").toString());
                }
                chatModels.add(chatModel);
                chatAdapter.notifyDataSetChanged();
            }
        };
    }


    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chatmodel_list, container, false);


        sendButton = rootView.findViewById(R.id.btn_send);
        etemail = rootView.findViewById(R.id.etemail);
        etphone = rootView.findViewById(R.id.etphone);
        // Built with the activity before ApplicationConstants.user is read on the lines below.
        new ApplicationConstants(getActivity());
        TextView quickconnect = rootView.findViewById(R.id.quickconnect);
        etemail.setText(ApplicationConstants.user.getEmailId());
        etphone.setText(ApplicationConstants.user.getUserMobileNo());
        quickconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for a null or zero-length Editable, so only the phone
                // is required; an empty email is still sent.
                if (TextUtils.isEmpty(etphone.getText())){
                    Custom_methods.msg_box(getContext(),"Phone number is compulsory...");
                }else {
                    // The request body comes from WebConstants.quickConnect with the current email
                    // and phone text, and the reply arrives later through result().
                    new Web_service_new(getContext(), "https://backend.example/app/quick_chat.php", ChatFragment.this, WebConstants.quickConnect(etemail.getText().toString(),etphone.getText().toString())).execute();
                }
            }
        });


        return rootView;
    }

    @Override
    public void onListFragmentInteraction(Object item) {

    }

    @Override
    public void result(String message) throws JSONException {
        Log.e(TAG, "result: bhfbhj "+message );
        // the user may have left this screen before the reply came: there is nothing to show it on
        if (!isAdded()) {
            return;
        }
        if (message != null) {
            JSONObject object = new JSONObject(message);
            // Only an id of exactly 1 counts as success; any other value, such as 0 or 2, takes
            // the message-box branch.
            if (object.getInt("id") == 1){
                Toast.makeText(getContext(), ""+object.getString("message"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getContext(), First_Activity.class);
                // The intent is passed through Utils.flushIntent before it is launched.
                Utils.flushIntent(intent);
                startActivity(intent);
            }else {
                Custom_methods.msg_box(getContext(),object.getString("message"));
            }
        } else {
            // A null reply means no usable response, so the user is only asked to try again.
            Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
