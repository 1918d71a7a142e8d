/*
 * Sets up the ':push' process with only the component graph, storing the built DaggerComponents on
 * app.components. MainProcessInitializer extends it and calls this first, before its own steps.
 */
package torritec.com.easestock.init;

import torritec.com.easestock.dagger.DaggerComponents;
import torritec.com.easestock.dagger.modules.AppModule;
import torritec.com.easestock.environment.Environment;

public class PushProcessInitializer implements Initializer {

    @Override
    public String getProcessName() {
        return "torritec.com.easestock:push";
    }

    @Override
    public void initialize(EStockApp app, Environment environment) throws InitializeException {

        app.components = DaggerComponents.builder()
                .setAppModule(new AppModule(app)).build();

    }
}
