/*
 * Contract for checking one name string with a yes or no answer.
 */
package coreapp.clases.general;

public interface Validador {

    public boolean validar(String nombre);
    
}
