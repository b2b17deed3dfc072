package NorsaNex;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random ids of digits only (some SQL compares them unquoted), not starting with 0.
 */
public class RandomNumberGeneratorCo_op {

    // An id whose length lies between minLength and maxLength, both included.
    public String getRandomId(int minLength, int maxLength) {
        ThreadLocalRandom r = ThreadLocalRandom.current();
        int length = r.nextInt(minLength, maxLength + 1);
        StringBuilder id = new StringBuilder().append(r.nextInt(1, 10));
        while (id.length() < length) {
            id.append(r.nextInt(10));
        }
        return id.toString();
    }
}
