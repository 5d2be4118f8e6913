/*
 * Binds contacts to list rows showing a name and a number, each row with a call button and a
 * message button. getCount, getItem and getView all read contacts, which is the list passed in.
 * allContacts holds a separate snapshot of its entries taken at construction. Each click handler
 * captures the row's contact when the row is bound, so a recycled row acts on its latest contact.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easy.apps.collection.find_my_lost_phone.Activity.Contacts_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.model.Contact;

import java.util.ArrayList;
import java.util.List;

public final class ContactListAdapter extends BaseAdapter {
    public List<Contact> contacts;
    public Context context;
    /**
     * Filled once in the constructor, so later changes to contacts are not reflected here.
     */
    public ArrayList<Contact> allContacts = new ArrayList();

    public ContactListAdapter(Contacts_Activity contactsActivity, ArrayList arrayList) {
        contacts = arrayList;
        context = contactsActivity;
        allContacts.addAll(arrayList);
    }

    @Override
    public final int getCount() {
        return contacts.size();
    }

    @Override
    public final Object getItem(int i) {
        return contacts.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint({"InflateParams", "UseCompatLoadingForDrawables"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent means the layout parameters declared on the row's XML
            // root are not applied.
            view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_contact_list, null);
        }
        TextView name = view.findViewById(R.id.name);
        TextView no = view.findViewById(R.id.no);
        CircularImageView pic = view.findViewById(R.id.pic);
        Contact contact = contacts.get(i);
        name.setText(contact.name);
        no.setText(contact.number);
        ImageView cvCall = view.findViewById(R.id.cv_call);
        ImageView cvMsg = view.findViewById(R.id.cv_message);
        // The listeners are replaced on every bind, so a reused row never keeps handlers for its
        // previous contact.
        cvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_CALL dials straight away. Any exception, such as a SecurityException
                    // when the call permission is missing, is caught and nothing is shown.
                    if (contact.number != null) {
                        Intent intent = new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + contact.number));
                        context.startActivity(intent);
                        return;
                    }
                    // Only a null number reaches this toast; an empty number still starts a call
                    // with a bare "tel:" URI.
                    Toast.makeText(context, "Unable to Get Number", Toast.LENGTH_LONG).show();
                } catch (Exception unused) {
                }
            }
        });
        cvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String number = contact.number;
                    // Unlike the call button, this path does not check for a null number, so the
                    // address extra can be null. Only ActivityNotFoundException is caught; other
                    // exceptions from startActivity propagate.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setType("vnd.android-dir/mms-sms");
                    intent.putExtra("address", number);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(context, "\"Can\\'t find SMS app in your device", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The tag holds the bound contact so that code outside getView can read it back from the
        // row.
        view.setTag(contact);
        return view;
    }
}
