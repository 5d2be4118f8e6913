/*
 * Click handler for one place tile that opens the Google Maps app on a geo search for the place's
 * name around the host activity's stored coordinates.
 */
package com.easy.apps.collection.find_my_lost_phone.NearBy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class PlaceClickListener implements View.OnClickListener
{
	public final int position;
	public final PlacesAdapter adapter;

	public PlaceClickListener(PlacesAdapter adapter, int position)
	{
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		if(this.adapter.listener != null)
		{
			// The position is fixed at bind time and read against displayedPlaces at click time;
			// the cast needs the adapter's listener to be a PlacesNoListActivity.
			String placeName = adapter.displayedPlaces.get(position).name;
			PlacesNoListActivity activity = (PlacesNoListActivity) adapter.listener;
			try {
				// for the best Navigation , Go to Google Map installed application
				Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse("geo:" + activity.latitude + ","
								+ activity.longitude + "?q=" + placeName));
				// Pinning the Maps package makes startActivity throw when that app is missing,
				// which reaches the catch and its toast; lat 12.5, long 77.6 and "Hospital" give
				// geo:12.5,77.6?q=Hospital.
				mapIntent.setPackage("com.google.android.apps.maps");
				activity.startActivity(mapIntent);
			} catch (Exception e)
			{
				e.printStackTrace();
				Toast.makeText(activity.activity, "Install Google Map", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
