// Stand-in for the distribution server that Distribucion.validar asks; it is not the real server.
// Like any stand-in for a licence server, it always refuses: every key gets "false".
// Start it as: java stubs/ServidorDistribucion.java PORT

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class ServidorDistribucion {

    public static void main(String[] args) throws Exception {

        int puerto = Integer.parseInt(args[0]);
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);

        servidor.createContext("/app/distribucion.view", (HttpExchange intercambio) -> {
            System.out.println("Solicitud: " + intercambio.getRequestURI());
            byte[] respuesta = "false\n".getBytes("UTF-8");
            intercambio.sendResponseHeaders(200, respuesta.length);
            try (OutputStream salida = intercambio.getResponseBody()) {
                salida.write(respuesta);
            }
        });

        servidor.start();
        System.out.println("Servidor de distribucion escuchando en 127.0.0.1:" + puerto);
    }
}
