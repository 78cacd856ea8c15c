// Stand-in for RongCloud IM (not served by any registry): the IM kit's conversation fragment, which
// the app's conversation screen hosts in its layout. It reads the conversation from the screen's
// rong://<app>/conversation/<type>?targetId=&title= URI and shows its title above the messages the
// client keeps for it (RongIM), oldest first, and a text box whose send button sends its text as a
// TextMessage through RongIM.sendMessage and, once sent, shows it; an empty box sends nothing.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(uri != null ? uri.getQueryParameter("title") : null);
        layout.addView(title);
        ListView messages = new ListView(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        messages.setAdapter(adapter);
        layout.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (uri == null) {
            return layout;
        }
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        String targetId = uri.getQueryParameter("targetId");
        // This asks for every stored message in one call, whereas the IM kit's own fragment loads
        // history a page at a time as the list is pulled.
        RongIM.getInstance().getLatestMessages(type, targetId, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    adapter.add(text(list.get(i)));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        LinearLayout input = new LinearLayout(getContext());
        EditText box = new EditText(getContext());
        input.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (TextUtils.isEmpty(box.getText())) {
                return;
            }
            RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(box.getText().toString()), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer messageId) {
                        }

                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                        }
                    }, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            adapter.add(text(message));
                            box.setText("");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        });
        input.addView(send);
        layout.addView(input);
        return layout;
    }

    private static String text(Message message) {
        // A message that is not text shows only its object name, whereas the kit draws each
        // message type with its own item view.
        return message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : message.getObjectName();
    }
}
