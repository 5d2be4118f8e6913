/*
 * RecyclerView adapter for place tiles (name and icon) with text filtering. allPlaces keeps the
 * full list given in, while displayedPlaces is what binding, counting and clicks read; PlaceFilter
 * rebuilds displayedPlaces from allPlaces and redraws. Each bound tile gets a PlaceClickListener
 * holding the adapter and its position, and the listener field is how that click handler reaches
 * the host.
 */
package com.easy.apps.collection.find_my_lost_phone.NearBy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

import models.PlaceItem;

import java.util.ArrayList;
import java.util.List;

public final class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder> implements Filterable 
{
	public ArrayList<PlaceItem> allPlaces;
	public ArrayList<PlaceItem> displayedPlaces;
	public PlaceFilter filter;
	public PlaceSelectListener listener;

	/**
	 * Both fields start as the same list object, so until a filter runs the displayed and full
	 * lists are one.
	 */
	public PlacesAdapter(ArrayList<PlaceItem> places)
	{
		super();
		this.displayedPlaces = places;
		this.allPlaces = places;
	}

	/**
	 * Marker interface with no methods; implementing it lets a host be stored in listener.
	 */
	public interface PlaceSelectListener
	{
	}

	@NonNull
	@Override
	public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
	{
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_places_data_list, viewGroup, false);
		return new PlaceViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(@NonNull PlaceViewHolder holder, int position)
	{
		holder.nameView.setText(this.displayedPlaces.get(position).name);
		holder.imageView.setImageResource(this.displayedPlaces.get(position).iconRes);
		// A new listener is made on every bind, so a recycled holder carries its current position.
		PlaceClickListener listener = new PlaceClickListener(this, position);
		holder.layout.setOnClickListener(listener);
	}

	@Override
	public long getItemId(int position)
	{
		return this.displayedPlaces != null? this.displayedPlaces.indexOf(this.allPlaces.get(position)) : position;
	}

	@Override
	public final int getItemCount()
	{
		return this.displayedPlaces.size();
	}

	@Override
	public Filter getFilter()
	{
		// Created on first request and reused after, so every filter call shares one PlaceFilter.
		if(this.filter == null)
			this.filter = new PlaceFilter();
		return this.filter;
	}

	public final class PlaceFilter extends Filter
	{
		@Override
		public Filter.FilterResults performFiltering(CharSequence constraint)
		{
			FilterResults result = new FilterResults();
			// Case-insensitive substring match on the name: for "park", both "Parking" and "Park"
			// pass because "PARKING" and "PARK" contain "PARK". A null or empty constraint returns
			// allPlaces itself.
			if(constraint != null && constraint.length() > 0)
			{
				String constraintUP = constraint.toString().toUpperCase();
				List filteredItems = new ArrayList();

				for(int i = 0; i < PlacesAdapter.this.allPlaces.size(); ++i)
				{
					String item = PlacesAdapter.this.allPlaces.get(i).name;
					if(item.toUpperCase().contains(constraintUP))
					{
						// Matches are copied into new PlaceItem objects with the same four fields,
						// so filtered entries are not the instances held in allPlaces.
						PlaceItem placeItem = new PlaceItem(
								PlacesAdapter.this.allPlaces.get(i).type,
								PlacesAdapter.this.allPlaces.get(i).iconRes,
								PlacesAdapter.this.allPlaces.get(i).name,
								PlacesAdapter.this.allPlaces.get(i).keyword
						);
						filteredItems.add(placeItem);
					}
				}

				result.count = filteredItems.size();
				result.values = filteredItems;
			} else 
			{
				result.count = PlacesAdapter.this.allPlaces.size();
				result.values = PlacesAdapter.this.allPlaces;
			}

			return result;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results)
		{
			// Swaps the displayed list reference and redraws every row; the cast relies on
			// performFiltering handing back an ArrayList in both branches.
			PlacesAdapter.this.displayedPlaces = (ArrayList)results.values;
			PlacesAdapter.this.notifyDataSetChanged();
		}
	}

	public final class PlaceViewHolder extends RecyclerView.ViewHolder
	{
		public RelativeLayout layout;
		public TextView nameView;
		public ImageView imageView;

		public PlaceViewHolder(View itemView)
		{
			super(itemView);
			layout = itemView.findViewById(com.easy.apps.collection.find_my_lost_phone.R.id.llPlaceSelect);
			nameView = itemView.findViewById(com.easy.apps.collection.find_my_lost_phone.R.id.txtPlaceName);
			imageView = itemView.findViewById(com.easy.apps.collection.find_my_lost_phone.R.id.img_nearby);
		}
	}
}
