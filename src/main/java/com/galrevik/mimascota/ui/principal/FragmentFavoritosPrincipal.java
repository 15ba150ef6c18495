/*
 * Inflates the favorites layout and returns it unchanged. It also reads the application-wide ad
 * flag from MiAplicacion only to log which branch applies; it loads or shows no ads.
 */
package com.galrevik.mimascota.ui.principal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrevik.mimascota.MiAplicacion;
import com.galrevik.mimascota.R;

public class FragmentFavoritosPrincipal extends Fragment {


    public static FragmentFavoritosPrincipal newInstance() {
        FragmentFavoritosPrincipal fragment = new FragmentFavoritosPrincipal();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favoritos_principal, container, false);
        // Relies on the fragment being attached, since getActivity() is cast to MiAplicacion's
        // host application.
        Boolean banderaAdMob = ((MiAplicacion) getActivity().getApplication()).getBanderaAdmob();
        if(banderaAdMob){
            Log.e("AdMob","CategoriaFavoritos: Rodrigo");
        }
        else{
            Log.e("AdMob","CategoriaFavoritos: Nicolas");
        }
        return rootView;
    }


}
