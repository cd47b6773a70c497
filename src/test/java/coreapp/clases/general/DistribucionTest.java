/*
 * Checks Distribucion.validar against a separate JVM running stubs/ServidorDistribucion.java,
 * which prints each request URI and answers "false". The test picks a free port, starts that
 * process, waits for its startup line, routes the JVM's HTTP proxy to it, then asserts both the
 * refusal and the exact URL that was sent.
 */
package coreapp.clases.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import org.junit.Test;

public class DistribucionTest {

    @Test(timeout = 120000)
    public void elServidorDePruebaRechazaLaLlave() throws Exception {
        int puerto;
        // Port 0 makes the system choose a free port; the socket is closed at once so the child
        // process can bind that port.
        try (ServerSocket libre = new ServerSocket(0)) {
            puerto = libre.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process servidor = new ProcessBuilder(java, "stubs/ServidorDistribucion.java", String.valueOf(puerto))
                .redirectErrorStream(true).start();
        try {
            BufferedReader salida = new BufferedReader(new InputStreamReader(servidor.getInputStream(), "UTF-8"));
            // Blocks until the server prints its listening line, so the request is not sent before
            // it has bound the port.
            salida.readLine();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(puerto));

            assertFalse(Distribucion.validar("mi llave+1"));
            // Shows the key is form-encoded: the space becomes "+" and the "+" becomes "%2B".
            assertEquals("Solicitud: http://servidor.example/app/distribucion.view?llave=mi+llave%2B1", salida.readLine());
        } finally {
            // Proxy properties are JVM-wide, so they are cleared to stop later tests from sending
            // through the local server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            servidor.destroy();
        }
    }
}
