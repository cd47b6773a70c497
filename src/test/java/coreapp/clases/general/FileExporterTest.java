/*
 * Checks FileExporter's outputs against a small table of mixed values. filas() gives two rows of
 * text, integer, boolean, decimal and a fixed date, and the tests read cells back by type. The
 * streaming test writes 150 rows to bytes and reopens them as a normal workbook. The CSV and HTML
 * tests compare whole strings, null cells included.
 */
package coreapp.clases.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class FileExporterTest {

    /**
     * A fixed timestamp lets the date cell be compared for exact equality.
     */
    private static final Date FECHA = new Date(1700000000000L);

    private static List<Object[]> filas() {
        return Arrays.asList(new Object[]{"a", 1, true, 2.5, FECHA}, new Object[]{"b", 2, false, 0.5, FECHA});
    }

    @Test
    public void crearExcelUnaHojaEscribeCadaTipo() {
        Sheet hoja = FileExporter.crearExcelUnaHoja("Datos", filas()).getSheet("Datos");
        Row fila = hoja.getRow(0);

        assertEquals(CellType.STRING, fila.getCell(0).getCellType());
        assertEquals("a", fila.getCell(0).getStringCellValue());
        assertEquals(CellType.NUMERIC, fila.getCell(1).getCellType());
        assertEquals(1.0, fila.getCell(1).getNumericCellValue(), 0);
        assertEquals(CellType.BOOLEAN, fila.getCell(2).getCellType());
        assertTrue(fila.getCell(2).getBooleanCellValue());
        assertEquals(CellType.NUMERIC, fila.getCell(3).getCellType());
        assertEquals(2.5, fila.getCell(3).getNumericCellValue(), 0);
        // Dates are stored as numeric cells and read back with getDateCellValue.
        assertEquals(CellType.NUMERIC, fila.getCell(4).getCellType());
        assertEquals(FECHA, fila.getCell(4).getDateCellValue());
        // getLastRowNum is zero-based, so 1 means two rows, one per array in filas().
        assertEquals(1, hoja.getLastRowNum());
    }

    @Test
    public void crearExcelSegunTipo() {
        Workbook xls = FileExporter.crearExcel("Datos", filas(), "XLS");
        Workbook xlsx = FileExporter.crearExcel("Datos", filas(), "XLSX");

        assertTrue(xls instanceof HSSFWorkbook);
        assertTrue(xlsx instanceof XSSFWorkbook);
        assertEquals("b", xls.getSheet("Datos").getRow(1).getCell(0).getStringCellValue());
        assertEquals(0.5, xlsx.getSheet("Datos").getRow(1).getCell(3).getNumericCellValue(), 0);
        // Any type other than XLS or XLSX, such as "CSV", gives null instead of a workbook.
        assertNull(FileExporter.crearExcel("Datos", filas(), "CSV"));

        // The null sits before a Long and an Integer, so cell 3 still reading 7.0 shows a null
        // does not stop later cells from being written.
        Workbook conNulo = FileExporter.crearExcel("Datos", Arrays.<Object[]>asList(new Object[]{"a", null, 5L, 7}), "XLSX");
        assertEquals(7.0, conNulo.getSheet("Datos").getRow(0).getCell(3).getNumericCellValue(), 0);
    }

    @Test
    public void crearExcelStreamingGuardaTodasLasFilas() throws Exception {
        List<Object[]> data = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            // The middle column is null in every row. Reading back the written bytes checks that
            // rows the streaming workbook has already flushed are not lost.
            data.add(new Object[]{"fila" + i, null, i});
        }
        SXSSFWorkbook workbook = FileExporter.crearExcelStreaming("Datos", data);
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        workbook.write(salida);
        workbook.close();

        Sheet hoja = new XSSFWorkbook(new ByteArrayInputStream(salida.toByteArray())).getSheet("Datos");
        // 150 rows give a last index of 149, and row 149's third cell holds i = 149.
        assertEquals(149, hoja.getLastRowNum());
        assertEquals("fila0", hoja.getRow(0).getCell(0).getStringCellValue());
        assertEquals(149.0, hoja.getRow(149).getCell(2).getNumericCellValue(), 0);
    }

    @Test
    public void crearCsvYHtml() {
        List<Object[]> data = Arrays.asList(new Object[]{"a", 1}, new Object[]{"<i>b</i> & c", null});

        // Cells are joined with the given separator, null becomes empty, each row ends with "\n",
        // and nothing is escaped, so the markup and "&" stay literal.
        assertEquals("a;1\n<i>b</i> & c;\n", FileExporter.crearCsv(data, ";"));
        // HTML, unlike CSV, escapes "<", ">" and "&" in cell text, and a null cell becomes an
        // empty td.
        assertEquals("<table><tr><td>a</td><td>1</td></tr><tr><td>&lt;i&gt;b&lt;/i&gt; &amp; c</td><td></td></tr></table>",
                FileExporter.crearHtml(data));
    }
}
