/*
 * Shows the installed UPI-capable apps as a selectable list and reports the user's choice back to
 * the payment screen. The adapter tracks one selection by the chosen app's display name, not by
 * index. Each bind compares that name to pick the selected or unselected background. A tap passes
 * the app's package and label to the listener, stores the new name and rebinds every row, so the
 * old highlight clears.
 */
package com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_Activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.R;

import java.util.ArrayList;
import java.util.Objects;

public class GetWayAdapter extends RecyclerView.Adapter<GetWayAdapter.myclass> {
    ArrayList<PackageResponseClass> upiAppAddList;
    UPIActivity upiActivity;
    private final OnTextureForIndexChangeListener listener;
    /**
     * Holds the highlighted app's label, not a position, so two apps that share a label would both
     * show as selected.
     */
    String selectedPosition;

    public GetWayAdapter(ArrayList<PackageResponseClass> UpiAppAddList, UPIActivity context, OnTextureForIndexChangeListener listener) {
        this.upiAppAddList = UpiAppAddList;
        this.listener = listener;
        this.upiActivity = context;
        // Preselects the first entry, which matches the default the activity sets; an empty list
        // would make get(0) throw.
        this.selectedPosition = UpiAppAddList.get(0).getAppName();
    }

    @NonNull
    @Override
    public myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upi_recycler_item,parent,false);
        return new myclass(view);
    }

    @Override
    public void onBindViewHolder(GetWayAdapter.myclass holder, int position) {

        PackageResponseClass item = upiAppAddList.get(position);


        // Objects.equals tolerates a null label, which then matches only a null selection.
        if (Objects.equals(selectedPosition, item.getAppName())) {
            holder.selectBackground.setImageResource(R.drawable.upi_selected);
        }else {
            holder.selectBackground.setImageResource(R.drawable.upi_unselected);
        }

        holder.imageApp.setImageDrawable(item.getAppIcon());
        holder.nameApp.setText(item.getAppName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's live position, which is negative (NO_POSITION) while the row
                // is detached or being updated; such clicks change nothing.
                int currentPosition = holder.getAdapterPosition();
                if (listener != null && currentPosition >= 0) {
                    listener.OnUserPlanSelect(item.getPackageName(), item.getAppName());
                    Log.i("ContentValues", "onClick:789 ");
                    // A full rebind is needed because the previously selected row is known only by
                    // name, not index, so it cannot be refreshed alone.
                    selectedPosition = item.getAppName();
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return upiAppAddList.size();
    }

    public interface OnTextureForIndexChangeListener{
        void OnUserPlanSelect(String packageName , String AppName);
    }

    public class myclass extends RecyclerView.ViewHolder{
        TextView nameApp;
        ImageView imageApp;
        ImageView selectBackground;
        public myclass(View itemView) {
            super(itemView);
            selectBackground = itemView.findViewById(R.id.selectBackground);
            imageApp = itemView.findViewById(R.id.imageApp);
            nameApp = itemView.findViewById(R.id.nameApp);
        }

    }
}
