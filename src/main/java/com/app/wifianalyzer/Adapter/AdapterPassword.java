/*
 * Binds each showPassword in the list to a row and attaches a popup menu to the row's menu icon.
 * Copy puts the password on the clipboard and shows a toast. Delete removes the database row
 * through MyDatabaseHelper, then removes the entry from the list the caller passed in and tells
 * the RecyclerView which position went.
 */
package com.app.wifianalyzer.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wifianalyzer.Database.MyDatabaseHelper;
import com.app.wifianalyzer.Model.showPassword;
import com.app.wifianalyzer.R;

import java.util.ArrayList;

/**
 * A row per saved network. Its menu copies the password or deletes the saved row.
 */
public class AdapterPassword extends RecyclerView.Adapter<AdapterPassword.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference from the constructor, so removals made here also change the caller's list.
     */
    private final ArrayList<showPassword> modelList;

    public AdapterPassword(Context context, ArrayList<showPassword> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_password, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        showPassword model = modelList.get(position);
        holder.name.setText(model.getSsid());
        holder.password.setText(model.getPassword());
        holder.date.setText(model.getDate() + " " + model.getTime());
        // The listener captures this binding's model rather than its position, so it still targets
        // the right entry after earlier rows are deleted.
        holder.menu.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(context, v);
            popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.menu_copy) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "Password" is only the clip's label; the copied text is the password itself.
                    clipboard.setPrimaryClip(ClipData.newPlainText("Password", model.getPassword()));
                    Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
                } else if (item.getItemId() == R.id.menu_delete) {
                    MyDatabaseHelper db = new MyDatabaseHelper(context);
                    // The database row is matched by both name and password. The helper is also
                    // passed as the last argument.
                    db.delete_ShowPassword(model.getSsid(), model.getPassword(), db);
                    // showPassword does not override equals, so indexOf finds this exact object.
                    // The index is taken at tap time because the bound position goes stale after
                    // earlier removals.
                    int index = modelList.indexOf(model);
                    modelList.remove(index);
                    // Notifying a single removal animates only this row away and shifts the later
                    // rows up.
                    notifyItemRemoved(index);
                }
                // Returning true marks every item click as handled, including ids other than the
                // two checked.
                return true;
            });
            popupMenu.show();
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Holds the four views so each lookup happens once per created holder, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView password;
        final TextView date;
        final ImageView menu;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ssid);
            password = itemView.findViewById(R.id.password);
            date = itemView.findViewById(R.id.date);
            menu = itemView.findViewById(R.id.menu);
        }
    }
}
