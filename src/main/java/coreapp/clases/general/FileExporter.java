/*
 * Turns a list of rows, each an Object array, into an Excel workbook, CSV text or an HTML table.
 * The workbook builders share one walk: one sheet, one row per array in list order, and one cell
 * per element, with the cell type chosen by the element's class (Date, Boolean, String, Double or
 * Integer). Any other type, including null, gets no value. Workbooks are returned unwritten, so
 * the caller writes and closes them.
 */
package coreapp.clases.general;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FileExporter {

    /**
     * Builds an XLS workbook in which every element gets a cell, so unsupported values and nulls
     * leave an empty cell at their position.
     */
    public static HSSFWorkbook crearExcelUnaHoja(String nombreHoja, List<Object[]> data) {

        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(nombreHoja);

        int rownum = 0;

        for (Object[] objArr : data) {
            HSSFRow row = sheet.createRow(rownum++);
            int cellnum = 0;
            for (Object obj : objArr) {

                Cell cell = row.createCell(cellnum++);
                
                
                // Dates are stored as numeric serial values, so they show as plain numbers unless
                // the caller applies a date cell style.
                if (obj instanceof Date) {
                    
                    cell.setCellValue((Date) obj);
                    
                } else if (obj instanceof Boolean) {
                    
                    cell.setCellValue((Boolean) obj);
                    
                } else if (obj instanceof String) {
                    
                    cell.setCellValue((String) obj);
                    
                } else if (obj instanceof Double) {
                    
                    cell.setCellValue((Double) obj);
                    
                } else if (obj instanceof Integer) {
                    
                    // The Integer is widened to a double, since numeric cells hold doubles; Long,
                    // Float or BigDecimal match no branch and stay blank.
                    cell.setCellValue((Integer) obj);
                    
                }
                
            }
        }
        
        return workbook;
        
    }

    //No es muy util ya que si se manejan grandes datos hay un error de memoria
    public static Workbook crearExcel(String nombreHoja, List<Object[]> data, String tipo) {
        
        Workbook workbook;

        // Only the exact names XLS and XLSX are accepted; any other value, such as xlsx, returns
        // null, and a null tipo throws NullPointerException from the string switch.
        switch (tipo) {

            case "XLS":
                workbook = new HSSFWorkbook();
                break;

            case "XLSX":
                workbook = new XSSFWorkbook();
                break;

            default:
                return null;

        }

        Sheet sheet = workbook.createSheet(nombreHoja);

        int rownum = 0;

        for (Object[] objArr : data) {
            Row row = sheet.createRow(rownum++);
            int cellnum = 0;
            for (Object obj : objArr) {

                if (obj instanceof Date) {
                    
                    row.createCell(cellnum++).setCellValue((Date) obj);
                    
                } else if (obj instanceof Boolean) {
                    
                    row.createCell(cellnum++).setCellValue((Boolean) obj);
                    
                } else if (obj instanceof String) {
                    
                    row.createCell(cellnum++).setCellValue((String) obj);
                    
                } else if (obj instanceof Double) {
                    
                    row.createCell(cellnum++).setCellValue((Double) obj);
                    
                } else if (obj instanceof Integer) {
                    
                    row.createCell(cellnum++).setCellValue((Integer) obj);
                    
                } else {
                    
                    // Advancing the index without creating a cell keeps later values in their own
                    // columns: for a row of a string, a null and a third value, the third value
                    // still lands in column C.
                    cellnum++;
                    
                }
                
            }
        }
        
        return workbook;
        
    }

    public static SXSSFWorkbook crearExcelStreaming(String nombreHoja, List<Object[]> data) {

        // Only the most recent window of rows stays in memory, and older rows are flushed to
        // temporary files, so they cannot be revisited; dispose the workbook after writing to
        // remove those files.
        SXSSFWorkbook workbook = new SXSSFWorkbook(SXSSFWorkbook.DEFAULT_WINDOW_SIZE);
        Sheet sheet = workbook.createSheet(nombreHoja);

        int rownum = 0;

        for (Object[] objArr : data) {
            Row row = sheet.createRow(rownum++);
            int cellnum = 0;
            for (Object obj : objArr) {

                if (obj instanceof Date) {
                    row.createCell(cellnum++).setCellValue((Date) obj);
                } else if (obj instanceof Boolean) {
                    row.createCell(cellnum++).setCellValue((Boolean) obj);
                } else if (obj instanceof String) {
                    row.createCell(cellnum++).setCellValue((String) obj);
                } else if (obj instanceof Double) {
                    row.createCell(cellnum++).setCellValue((Double) obj);
                } else if (obj instanceof Integer) {
                    row.createCell(cellnum++).setCellValue((Integer) obj);
                } else {
                    cellnum++;
                }
                
            }
        }
        
        return workbook;
        
    }
    
    /**
     * Puts separador only between values and ends every row with a line feed; values are written
     * unquoted, so a row of a, null and 3 with a semicolon gives a;;3 followed by a line feed.
     */
    public static String crearCsv(List<Object[]> data, String separador) {
        
        StringBuilder csv = new StringBuilder();
        
        for (Object[] objArr : data) {
            
            for (int i = 0; i < objArr.length; i++) {
                if(i < objArr.length - 1){
                    csv.append(Objects.toString(objArr[i], "")).append(separador);
                }
                else{
                    csv.append(Objects.toString(objArr[i], ""));
                }
            }
            
            // An empty array still yields an empty line, while an empty list yields an empty
            // string.
            csv.append("\n");
        }
        return csv.toString();
    }
    
    public static String crearHtml(List<Object[]> data) {
        
        StringBuilder html = new StringBuilder();
        
        html.append("<table>");
        
        for (Object[] objArr : data) {
            
            html.append("<tr>");
            
            for (int i = 0; i < objArr.length; i++) {
                
                // The ampersand is replaced first so that the entities added by the later
                // replacements are not escaped twice.
                html.append("<td>").append(Objects.toString(objArr[i], "").replace("&", "&amp;").replace("<", "&lt;")
                        .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;")).append("</td>");
                
            }
            
            html.append("</tr>");
            
        }
        
        html.append("</table>");
        
        return html.toString();
        
    }

}
