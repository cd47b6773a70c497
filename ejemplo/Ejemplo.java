/*
 * Builds two sample rows of mixed values (text, integer, boolean, decimal, date) and sends them
 * through each FileExporter output: an .xls file, an .xlsx file, a streaming .xlsx file, then CSV
 * with ";" and HTML printed to standard output. It then loads Validador from its compiled class
 * file through SimpleClassLoader and prints the name. Last, it prints Distribucion.validar for the
 * first argument, so it needs one command-line argument.
 */
import coreapp.clases.general.Distribucion;
import coreapp.clases.general.FileExporter;
import coreapp.clases.general.SimpleClassLoader;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.apache.poi.ss.usermodel.Workbook;

public class Ejemplo {

    public static void main(String[] args) throws Exception {

        List<Object[]> data = new ArrayList<>();
        data.add(new Object[]{"Ana", 30, true, 1500.5, new Date()});
        data.add(new Object[]{"Luis", 25, false, 980.25, new Date()});

        guardar(FileExporter.crearExcelUnaHoja("Personas", data), "ejemplo.xls");
        guardar(FileExporter.crearExcel("Personas", data, "XLSX"), "ejemplo.xlsx");
        guardar(FileExporter.crearExcelStreaming("Personas", data), "ejemplo-streaming.xlsx");

        System.out.print(FileExporter.crearCsv(data, ";"));
        System.out.println(FileExporter.crearHtml(data));

        // The path is relative to the working directory and exists only once the project has been
        // compiled into target/classes.
        Class clase = new SimpleClassLoader().simpleLoadClass("coreapp.clases.general.Validador",
                "target/classes/coreapp/clases/general/Validador.class");
        System.out.println("Clase cargada: " + clase.getName());

        System.out.println("Distribucion.validar: " + Distribucion.validar(args[0]));
    }

    private static void guardar(Workbook workbook, String archivo) throws Exception {
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            workbook.write(salida);
        }
        // Closed only after the file stream is closed, so the workbook is spent once this call
        // returns.
        workbook.close();
        System.out.println("Escrito " + archivo);
    }
}
