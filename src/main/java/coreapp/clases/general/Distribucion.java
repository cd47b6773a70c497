/*
 * Checks a key against a remote HTTP endpoint and reduces the reply to one boolean, treating any
 * exception as a rejection.
 */
package coreapp.clases.general;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class Distribucion {

    // Asks the distribution server whether the key is valid; the first line of the response is the answer
    public static boolean validar(String llave) {

        try {
            String url = "http://servidor.example/app/distribucion.view";
            // The key is URL-encoded as UTF-8 so characters like spaces or ampersands cannot break
            // the query; String.valueOf turns a null key into the text null.
            URL pcgull = new URL(url + "?llave=" + URLEncoder.encode(String.valueOf(llave), "UTF-8"));
            URLConnection pcg = pcgull.openConnection();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(
                            pcg.getInputStream()));
            String inputLine;

            // Only a first line reading true, in any case, gives true; any other text gives false.
            if ((inputLine = in.readLine()) != null) {
                return Boolean.parseBoolean(inputLine);
            }

            in.close();
        } catch (Exception ex) {
            return false;
        }
        return false;

    }
}
