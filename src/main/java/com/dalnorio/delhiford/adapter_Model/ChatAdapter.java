/*
 * Shows a list of ChatModel messages in a RecyclerView. onCreateViewHolder inflates one chat row
 * layout for every view type, and ViewHolder looks up the sent text, reply text, both timestamps
 * and the reply block. onBindViewHolder fills these from the entry at the bound position.
 * getItemViewType, which RecyclerView calls before creating holders, returns SELF for entries with
 * a message and the position otherwise; here that value is only logged. A row tap passes the bound
 * ChatModel to the listener given to the constructor.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorio.delhiford.Interfaces.OnListFragmentInteractionListener;
import com.dalnorio.delhiford.Models.ChatModel;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.ChatFragment;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    private final List<ChatModel> mChats;
    private final OnListFragmentInteractionListener mListener;
    /**
     * View type returned for entries whose message is not null.
     */
    private int SELF = 100;
    /**
     * Log tag taken from ChatFragment's simple class name, so this adapter's log lines share that
     * fragment's tag.
     */
    private static final String TAG = ChatFragment.class.getSimpleName();

    public ChatAdapter(List<ChatModel> items, OnListFragmentInteractionListener listener,String abc) {
        mChats = items;
        mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "" + viewType);
        View view;
        // every row uses the same layout regardless of view type
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_item_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Kept on the holder so the click listener reports the entry bound at tap time, not the
        // one bound when the listener was created.
        holder.mItem = mChats.get(position);
        // Rows without a reply hide the reply block a recycled holder may still show, and the reply
        // timestamp is set only when it is not null as well.
        if (mChats.get(position).getReply() != null)

        {
            holder.receiveLayout.setVisibility(View.VISIBLE);
            holder.recive.setText(mChats.get(position).getReply());
            if (mChats.get(position).getRdatetime() != null) {
                holder.rdatetime.setText(mChats.get(position).getRdatetime());
            }

        } else {
            holder.receiveLayout.setVisibility(View.GONE);
        }

        // The sent text and its timestamp are set on every bind, whether or not they are null.
        holder.message.setText(mChats.get(position).getMessage());
        holder.sdatetime.setText(mChats.get(position).getSdatetime());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        ChatModel message = mChats.get(position);
        Log.i(TAG, "" + message);

        // For example, an entry with a null message at position 3 gets view type 3.
        if (message.getMessage() != null) {
            Log.e(TAG, "getItemViewType: " + SELF);
            return SELF;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return mChats.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView message;
        public final TextView recive;
        public final TextView sdatetime;
        public final TextView rdatetime;
        LinearLayout receiveLayout;

        public ChatModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            message = (TextView) itemView.findViewById(R.id.message);
            recive = (TextView) itemView.findViewById(R.id.recievemessage);
            sdatetime = (TextView) itemView.findViewById(R.id.datetime);
            rdatetime = (TextView) itemView.findViewById(R.id.datetime1);
            receiveLayout = (LinearLayout) itemView.findViewById(R.id.recieveLinearLayout);
        }

        @Override
        public String toString() {
            // Appends the row's message text, in quotes, to the default holder description for
            // logging.
            return super.toString() + " '" + message.getText() + "'";
        }
    }
}
