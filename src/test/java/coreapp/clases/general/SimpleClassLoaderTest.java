/*
 * Loads the compiled Validador class through SimpleClassLoader, once from a file path and once
 * from that file's bytes, each with a new loader. It checks the class name and that the loader
 * used defined the class. A missing file must raise ClassNotFoundException. The class file must
 * already exist under target/classes.
 */
package coreapp.clases.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class SimpleClassLoaderTest {

    private static final String ARCHIVO = "target/classes/coreapp/clases/general/Validador.class";

    @Test
    public void cargaDesdeArchivoYDesdeBytes() throws Exception {
        SimpleClassLoader cargador = new SimpleClassLoader();
        Class clase = cargador.simpleLoadClass("coreapp.clases.general.Validador", ARCHIVO);
        assertEquals("coreapp.clases.general.Validador", clase.getName());
        // assertSame shows this loader defined the class itself rather than handing it to the
        // application loader, though Validador is also on the test classpath.
        assertSame(cargador, clase.getClassLoader());

        SimpleClassLoader otro = new SimpleClassLoader();
        Class deBytes = otro.simpleLoadClass("coreapp.clases.general.Validador", Files.readAllBytes(Paths.get(ARCHIVO)));
        assertEquals("coreapp.clases.general.Validador", deBytes.getName());
        assertSame(otro, deBytes.getClassLoader());
    }

    @Test(expected = ClassNotFoundException.class)
    public void archivoInexistente() throws Exception {
        new SimpleClassLoader().simpleLoadClass("coreapp.clases.general.Validador", "target/no-existe.class");
    }
}
