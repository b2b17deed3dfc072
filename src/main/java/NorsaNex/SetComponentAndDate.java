package NorsaNex;

/**
 * PayCredit creates one; nothing in it is used.
 */
public class SetComponentAndDate {
}
