/*
 * Turns raw class-file bytes, read from a path or passed in directly, into Class objects defined
 * by this loader. Any exception is reported as a ClassNotFoundException that names the requested
 * class.
 */
package coreapp.clases.general;

import java.io.FileInputStream;

public class SimpleClassLoader extends ClassLoader {

    public Class simpleLoadClass(String clase, String ruta) throws ClassNotFoundException {
        
        Class classr = null;
        
        FileInputStream fi = null;
        
        try {
            
            fi = new FileInputStream(ruta);
            // The buffer is sized by available(), which for a local file is its remaining length,
            // and filled by a single read.
            byte[] classBytes = new byte[fi.available()];
            fi.read(classBytes);
            classr = defineClass(clase, classBytes, 0, classBytes.length);
            
        } catch (Exception e) {
            
            // The original exception is dropped, so only the class name reaches the caller.
            throw new ClassNotFoundException(clase);
            
        } finally {
            try {
                
                fi.close();
                
            } catch (Exception e) {
                
                System.out.println(e.getMessage());
                
            }
        }
        
        return classr;
        
    }

    public Class simpleLoadClass(String clase, byte[] classBytes) throws ClassNotFoundException {
        
        try {
            
            return defineClass(clase, classBytes, 0, classBytes.length);
            
        } catch (Exception e) {
            
            throw new ClassNotFoundException(clase);
            
        }
    }

}
