// Stand-in for the ads SDK type j1.f_2, which the mediation classes only name as a type.
package j1;

public class f_2 {
}
