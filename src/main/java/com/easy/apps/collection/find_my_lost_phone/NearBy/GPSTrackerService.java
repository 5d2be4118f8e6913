package com.easy.apps.collection.find_my_lost_phone.NearBy;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.PermissionChecker;

/**
 * Built directly with a Context, and the constructor does all the work, taking a one-off reading
 * of the last known position.
 */
public class GPSTrackerService extends Service implements LocationListener
{

	// flag for GPS status
	public boolean isGpsEnabled = false;

	// flag for whether a location can be obtained
	public boolean canGetLocation = false;

	public Location location; // location
	public double latitude; // latitude
	public double longitude; // longitude

	// The minimum distance to change Updates in meters
	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10
																	// meters

	// The minimum time between updates in milliseconds
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

	// Declaring a Location Manager
	public LocationManager locationManager;

	public GPSTrackerService(Context context)
	{
		try
		{
			locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

			// getting GPS status
			isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting network status
			boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// canGetLocation becomes true as soon as a provider is enabled, even if no fix is
			// found later.
			if(isGpsEnabled || isNetworkEnabled)
			{
				this.canGetLocation = true;

				// First get location from Network Provider
				if(isNetworkEnabled)
				{
					// Without either location permission it returns early, leaving location null
					// and latitude and longitude at 0.0.
					if(PermissionChecker.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					{
						return;
					}
					// Network updates are requested with 0 ms and 0 m, meaning every change, but
					// onLocationChanged ignores them and the end of the constructor removes them.
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, this);
					Log.d("Network", "Network");
					if(locationManager != null)
					{
						location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						
						if (location != null)
						{
							latitude = location.getLatitude();
							longitude = location.getLongitude();
						}
					}
				}

				// if GPS Enabled get lat/long using GPS Services
				if (isGpsEnabled)
				{
					// GPS is only queried when the network provider gave no last known location.
					if (location == null)
					{
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
						Log.d("GPS Enabled", "GPS Enabled");
						if (locationManager != null)
						{
							location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null)
							{
								latitude = location.getLatitude();
								longitude = location.getLongitude();
							}
						}
					}
				}
			}

		}catch(Exception e)
		{
			// Errors such as a SecurityException are only logged, and the fields keep whatever was
			// set before the failure.
			e.printStackTrace();
		}
		// The reading is taken, so the ignored updates are stopped and the manager lets go of this
		// listener.
		locationManager.removeUpdates(this);

	}


	/**
	 * Updates are ignored, so only the last known location read in the constructor is ever used.
	 */
	@Override
	public void onLocationChanged(Location location)
	{
	}

	@Override
	public void	onProviderDisabled(String provider){}

	@Override
	public void	onProviderEnabled(String provider){}

	@Override
	public void	onStatusChanged(String provider, int status, Bundle extras){}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returns null, so the service cannot be bound.
		return null;
	}

}
