/*
 * Binds each saved-location map to an item_saved_location row; a holder looks up its three text
 * views once, and binding fills them from the map at that position.
 */
package savelocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the saved-locations list: the address, the coordinates and the date saved, read from
 * the keys Name, latitude, longitude and Date. Taps are handled by the list's touch listener.
 */
public class SavedLocationAdapter extends RecyclerView.Adapter<SavedLocationAdapter.Holder> {
    public final Context context;
    /**
     * The list is kept as given, not copied, so changes to it show once the adapter is notified.
     */
    public final ArrayList<HashMap<String, String>> locations;

    public SavedLocationAdapter(Context context, ArrayList<HashMap<String, String>> locations) {
        this.context = context;
        this.locations = locations;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches the row
        // itself.
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_saved_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap<String, String> location = this.locations.get(position);
        holder.nameText.setText(location.get("Name"));
        // Latitude and longitude are joined with a comma and space, e.g. "12.5" and "77.6" show as
        // "12.5, 77.6".
        holder.coordinatesText.setText(location.get("latitude") + ", " + location.get("longitude"));
        holder.dateText.setText(location.get("Date"));
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView coordinatesText;
        public final TextView dateText;

        /**
         * Looking the views up once per holder spares a findViewById on every bind as rows scroll
         * back into view.
         */
        public Holder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.saved_name);
            this.coordinatesText = itemView.findViewById(R.id.saved_coordinates);
            this.dateText = itemView.findViewById(R.id.saved_date);
        }
    }
}
